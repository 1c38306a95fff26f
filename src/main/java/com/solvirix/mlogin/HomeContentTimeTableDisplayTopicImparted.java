/*
 * Screen that shows, for one timetable entry given by the TTSID extra, either its syllabus topics
 * or its imparted topics, switched by a toggle. Each switch first reshapes the layout with
 * setExtraView and then starts a background fetch with setSyllabus or setImparted; the fetch wraps
 * the server's JSON in a named object, parses it with Gson and hands the list to a new adapter on
 * the UI thread. A non-cancelable progress dialog covers each fetch, and stopprogressdialog also
 * releases the wake lock. A SWITCHTAB result from the menu screen is passed back to the caller and
 * closes this screen.
 */
package com.solvirix.mlogin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfRequestData;
import com.solvirix.login.GSONData.ListOfSyllabusModule;
import com.solvirix.login.GSONData.ListSuccessOfRequestData;
import com.solvirix.login.GSONData.ListSuccessOfSyllabusModule;
import com.solvirix.login.UserData.ConstantData;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class HomeContentTimeTableDisplayTopicImparted extends AppCompatActivity {


    // all global component of this activity
    LinearLayout buttonback;


    ImageView buttonmenu, buttonhome;


    RelativeLayout layout1;

    TextView maintopicname;

    RelativeLayout relativedisplayimparted;

    TextView syllabustext;
    TextView impartedtext;
    TextView textTitledisplaytopicextra;

    TextView buttoncancel;
    private PowerManager pm;					// class for globally manage power requisement
    private PowerManager.WakeLock wakeLock;		// class for globally manage power requisition
    /**
     * Parsed wrapper of the last imparted-topics response; written on the fetch thread, not the UI
     * thread.
     */
    private ListSuccessOfRequestData requestArrayData;
    /**
     * Parsed wrapper of the last syllabus response, also written on the fetch thread.
     */
    private ListSuccessOfSyllabusModule requestArrayData1;
    private Dialog progressbarfull;    			// global class for dialoge box
    /**
     * Adapter for imparted topics with dates; each fetch builds a new one instead of refreshing
     * this one.
     */
    private HomeContentTimeTableDisplayTopicImpartedRowTopicWithDate listaddpter;
    /**
     * Adapter for syllabus topics; it is put on the list only after syllabus data or an empty
     * syllabus result arrives.
     */
    private HomeContentTimeTableDisplayTopicImpartedRowTopicsProposed listaddpter1;
    private ListView requestdatalist;

    /**
     * The externalsection view that setExtraView inflates in syllabus mode, kept so imparted mode
     * can remove that same view again.
     */
    View convertView;


    // this function used to initialize all requirement of this activity
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        setContentView(R.layout.homecontent_timetable_displaytopicimparted);
        ConstantData.addIntoBackend(this, 1001, 0);

        // set globally all component for this class
        maintopicname       =(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("SYLLABUS");

        buttonback			=(LinearLayout)findViewById(R.id.buttonback);
        buttonmenu			=(ImageView)findViewById(R.id.buttonmenu);

        buttonback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Back only finishes this screen and sets no result.
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(HomeContentTimeTableDisplayTopicImparted.this, MenuHome.class);
                i.putExtra("BACK", "Yes");
                // Opens the menu for a result with BACK set to Yes; onActivityResult closes this
                // screen when the menu answers SWITCHTAB.
                startActivityForResult(i, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        layout1		        		 =(RelativeLayout)findViewById(R.id.layout1);
        relativedisplayimparted		 =(RelativeLayout)findViewById(R.id.relativedisplayimparted);
        requestdatalist	    		 =(ListView) findViewById(R.id.requestdatalist);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness while held.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

        progressbarfull  =new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the back key cannot close it during a fetch; only stopprogressdialog
        // dismisses it.
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        // The launching intent must carry extras with TTSID; with no extras getExtras returns null
        // and this line throws.
        final String TTSIDs = getIntent().getExtras().getString("TTSID");

        syllabustext =(TextView)findViewById(R.id.syllabustext);
        impartedtext =(TextView)findViewById(R.id.impartedtext);
        // White marks the active label and #1D5A8C the inactive one; the toggle listener swaps the
        // two colours.
        syllabustext.setTextColor(Color.parseColor("#FFFFFF"));
        impartedtext.setTextColor(Color.parseColor("#1D5A8C"));
        ToggleButton toggle = (ToggleButton) findViewById(R.id.chkState);
        toggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked means imparted mode: the extra section is removed before the fetch so
                // the list sits directly under layout1.
                if (isChecked)
                {
                    syllabustext.setTextColor(Color.parseColor("#1D5A8C"));
                    impartedtext.setTextColor(Color.parseColor("#FFFFFF"));
                    setExtraView("IMPARTED");
                    setImparted(TTSIDs);
                }
                else
                {
                    // Unchecked returns to syllabus mode, which inflates a new section before the
                    // syllabus fetch.
                    syllabustext.setTextColor(Color.parseColor("#FFFFFF"));
                    impartedtext.setTextColor(Color.parseColor("#1D5A8C"));
                    setExtraView("SYLLABUS");
                    setSyllabus(TTSIDs);
                }
            }
        });

        // start with an empty list
        ArrayList<ListOfRequestData> bca = new ArrayList<ListOfRequestData>();
        // The first adapter is the imparted-topics type; setSyllabus swaps in the syllabus adapter
        // once data arrives, and leaves this one when the response fails to parse.
        listaddpter = new HomeContentTimeTableDisplayTopicImpartedRowTopicWithDate(HomeContentTimeTableDisplayTopicImparted.this, bca);
        requestdatalist.setAdapter(listaddpter);

        // Order matters: setExtraView inflates the section holding textTitledisplaytopicextra,
        // which the setSyllabus UI callback writes to, so it must run first.
        setExtraView("SYLLABUS");
        setSyllabus(TTSIDs);

    }


    /**
     * Holds the wake lock until stopprogressdialog, then dismisses and shows again, each in its own
     * try, so an exception from either call, such as when the window cannot be shown, is swallowed
     * instead of crashing.
     */
    public void startprogressdialog()
    {
        if(!wakeLock.isHeld()) wakeLock.acquire();
        try
        {
            progressbarfull.dismiss();
        }catch(Exception e){}
        try
        {
            progressbarfull.show();
        }catch(Exception e){}
    }

    /**
     * The only place the wake lock is released; it runs on every fetch outcome and does nothing if
     * the dialog was never created.
     */
    public void stopprogressdialog()
    {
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
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();

        // Use this inflater to inflate a menu hierarchy from the
        // specified XML resource.
        inflater.inflate(R.menu.main, menu);

        // Returning false keeps the inflated menu from being displayed.
        return (false);
    }

    /**
     * Fetches topics imparted for TTSIDs. Without a network it only shows a message and returns;
     * otherwise it shows the progress dialog and runs the request on a new thread so the UI thread
     * does not block on it.
     */
    public void setImparted(final String TTSIDs)
    {
        if(!ConstantData.isNetworkAvailable(this))
        {
            dialogboxshow("Message", "Please check your internet connection",HomeContentTimeTableDisplayTopicImparted.this);
            return;
        }
        {
            startprogressdialog();
            Thread thread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    final String checkcondition;
                    try
                    {
                        // Sends request type TTTopicImparted with the logged-in user's ID, key and
                        // login type plus TTSIDs, so ConstantData.loginuser must already be set.
                        String json = new UserFunctions().timetableRequestString("TTTopicImparted", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs);
                        Log.d("ATM JSON", json.toString());
                        Log.d("final json value", json.toString());
                        // Wraps the returned JSON under the key listofrequestdatas, so a response
                        // R becomes {"listofrequestdatas":R} and Gson can fill the
                        // ListSuccessOfRequestData wrapper.
                        String temp = "{\"listofrequestdatas\":";
                        temp = temp + json;
                        temp = temp + "}";
                        Log.d("final json value temp", temp);
                        // Only fields marked @Expose in the data classes are read; all others keep
                        // their default values.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        requestArrayData = gson.fromJson(temp, ListSuccessOfRequestData.class);
                        // The list's string form is captured for the UI callback, which treats
                        // "[]" (an empty list's text) as no records.
                        checkcondition=requestArrayData.getListofrequestdatas().toString();
                        if(requestArrayData.getListofrequestdatas()!=null)
                        {
                            final List<ListOfRequestData> requestarraydata=requestArrayData.getListofrequestdatas();
                            // Adapter and list view changes must happen on the UI thread, so the
                            // result is posted there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    if(!checkcondition.equals("[]"))
                                    {
                                        stopprogressdialog();

                                        // A new adapter is set instead of calling refresAdapter,
                                        // so the previous list object is left untouched.
                                        listaddpter = new HomeContentTimeTableDisplayTopicImpartedRowTopicWithDate(HomeContentTimeTableDisplayTopicImparted.this, requestarraydata);
                                        requestdatalist.setAdapter(listaddpter);
                                    }
                                    else
                                    {
                                        stopprogressdialog();
                                        // no records: show an empty list
                                        ArrayList<ListOfRequestData> bca = new ArrayList<ListOfRequestData>();
                                        listaddpter = new HomeContentTimeTableDisplayTopicImpartedRowTopicWithDate(HomeContentTimeTableDisplayTopicImparted.this, bca);
                                        requestdatalist.setAdapter(listaddpter);

                                        // The empty adapter goes in before the message so old rows
                                        // are not left visible behind it.
                                        dialogboxshow("Message","No record found",HomeContentTimeTableDisplayTopicImparted.this);
                                    }
                                }
                            });
                        }
                    }
                    catch (JsonSyntaxException | NullPointerException e)
                    {
                        // A parse error or a missing response or list is handled: the dialog is
                        // dismissed on the UI thread and the list keeps its current adapter.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run()
                            {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Same flow as setImparted, but with request type TTSyllabusModuleTopic and key
     * listofsyllabusmodule; a non-empty result also fills the section header from the first
     * entry's syllabus.
     */
    public void setSyllabus(final String TTSIDs)
    {
        if(!ConstantData.isNetworkAvailable(this))
        {
            dialogboxshow("Message", "Please check your internet connection",HomeContentTimeTableDisplayTopicImparted.this);
            return;
        }
        {
            startprogressdialog();
            Thread thread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    final String checkcondition;
                    try
                    {
                        String json = new UserFunctions().timetableRequestString("TTSyllabusModuleTopic", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs);
                        Log.d("sylabus module JSON", json.toString());
                        Log.d("final json value", json.toString());
                        String temp = "{\"listofsyllabusmodule\":";
                        temp = temp + json;
                        temp = temp + "}";
                        Log.d("final json value temp", temp);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        requestArrayData1 = gson.fromJson(temp, ListSuccessOfSyllabusModule.class);
                        checkcondition=requestArrayData1.getListofsyllabusmodule().toString();
                        if(requestArrayData1.getListofsyllabusmodule()!=null)
                        {
                            final List<ListOfSyllabusModule> requestarraydata1=requestArrayData1.getListofsyllabusmodule();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    if(!checkcondition.equals("[]"))
                                    {
                                        stopprogressdialog();
                                        try
                                        {
                                            // Index 0 exists here because the "[]" case was ruled
                                            // out above.
                                            ListOfSyllabusModule requestArrayData2=requestarraydata1.get(0);
                                            textTitledisplaytopicextra.setText(requestArrayData2.getSyllabus());
                                            listaddpter1 = new HomeContentTimeTableDisplayTopicImpartedRowTopicsProposed(HomeContentTimeTableDisplayTopicImparted.this, requestarraydata1);
                                            requestdatalist.setAdapter(listaddpter1);
                                        }
                                        catch(Exception ex)
                                        {
                                            // Any failure while binding is only logged; the dialog
                                            // is already dismissed and the list keeps its previous
                                            // adapter.
                                            Log.i("thats error",""+ex.toString());
                                        }
                                    }
                                    else
                                    {
                                        stopprogressdialog();
                                        // no records: show an empty list
                                        ArrayList<ListOfSyllabusModule> bca = new ArrayList<ListOfSyllabusModule>();
                                        listaddpter1 = new HomeContentTimeTableDisplayTopicImpartedRowTopicsProposed(HomeContentTimeTableDisplayTopicImparted.this, bca);
                                        requestdatalist.setAdapter(listaddpter1);

                                        dialogboxshow("Message","No record found",HomeContentTimeTableDisplayTopicImparted.this);
                                    }
                                }
                            });
                        }
                    }
                    catch (JsonSyntaxException | NullPointerException e)
                    {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run()
                            {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            });
            thread.start();
        }
    }


    // set extra component in the layout according to request
    @SuppressLint({"InflateParams", "ResourceAsColor"})
    public void setExtraView(String condition)
    {
        // IMPARTED (any case) removes the dynamic section and anchors the list below layout1; any
        // other value inflates a fresh externalsection, adds it under layout1 and anchors the list
        // below it. Both keep the list above the tab host.
        if(condition.equalsIgnoreCase("IMPARTED"))
        {
            try
            {
                RelativeLayout.LayoutParams prm1 = (RelativeLayout.LayoutParams)requestdatalist.getLayoutParams();
                // addRule replaces any earlier BELOW anchor, so the list moves from the section
                // back under layout1.
                prm1.addRule(RelativeLayout.BELOW, layout1.getId());
                prm1.addRule(RelativeLayout.ABOVE, android.R.id.tabhost);
                requestdatalist.setLayoutParams(prm1);
                // Removes the view kept in convertView; any exception here is only logged.
                relativedisplayimparted.removeView(convertView);
                Log.d("remove","remove component");

            }catch(Exception e)
            {
                Log.d("remove","not remove component");
            }
        }
        else
        {
            // A new section is inflated on each switch to syllabus mode; because the toggle
            // alternates, imparted mode has already removed the previous one.
            convertView=LayoutInflater.from(this).inflate(R.layout.externalsection, null);
            // The fixed id gives the list's BELOW rule something to point at.
            convertView.setId(R.id.dynamicallysection);
            RelativeLayout.LayoutParams relativeParamsleft_cornor = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParamsleft_cornor.addRule(RelativeLayout.BELOW, layout1.getId());
            relativedisplayimparted.addView(convertView,relativeParamsleft_cornor);

            RelativeLayout.LayoutParams prm1 = (RelativeLayout.LayoutParams)requestdatalist.getLayoutParams();
            prm1.addRule(RelativeLayout.BELOW, convertView.getId());
            prm1.addRule(RelativeLayout.ABOVE, android.R.id.tabhost);
            requestdatalist.setLayoutParams(prm1);

            // Looked up only after the section is added, because this text view lives inside it;
            // it stays blank until the syllabus fetch fills it.
            textTitledisplaytopicextra =(TextView)findViewById(R.id.textTitledisplaytopicextra);
            textTitledisplaytopicextra.setText("");

        }
    }





    //  show customise dialog box
    public void dialogboxshow(String title,String message,Context context)
    {
        // Builds a new dialog on each call from nodatadialogbox with the given title and message;
        // OK or back closes it, and a failure to show is only printed.
        final Dialog dialog;
        dialog =  new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
        TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);

        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        try
        {
            dialog.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }



    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {


        // SWITCHTAB from the menu is passed on to this screen's caller before finishing, so the
        // chain of screens closes; other result codes only reach super.
        if(resultCode==ConstantData.SWITCHTAB)
        {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
