/*
 * Shows the sub-entries of one visit schedule: the header fields are filled from intent extras,
 * and the list is fetched from the server on a background thread and bound to a ListView through
 * Sub_Area_RowAdapter. The server's JSON array is wrapped into an object and parsed with Gson into
 * ListSuccessOfAreaSearch. A shared non-cancelable progress dialog and a full wake lock are turned
 * on together by startprogressdialog and off together by stopprogressdialog, so the screen stays
 * awake only while a load is running. A tab change, or a SWITCHTAB result from the menu, closes
 * this screen with SWITCHTAB as its own result.
 */
package com.solvirix.MySchedule;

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
import com.solvirix.login.GSONData.ListSuccessOfAreaSearch;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Schedule_Sub extends AppCompatActivity {
    ImageView buttonmenu,imageLibrary;
    LinearLayout buttonback;
    TextView maintopicname,TextDate,textday,textdist,textcity;
    ITab mTabHost;
    private PowerManager pm;
    /**
     * Held only between startprogressdialog and stopprogressdialog.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * One dialog instance is reused for every load rather than created per request.
     */
    private Dialog progressbarfull;

    private ListSuccessOfAreaSearch librarybookArrayData;
    Context finalcontext;
    private Sub_Area_RowAdapter listaddpter;
    private ListView librarybooklist;

    /**
     * Filled from the extras set by the row adapter that opens this screen; ID selects which
     * schedule's entries the server returns.
     */
    String ID,DATE,DISTID,CITYID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_sub);
        ConstantData.WHICHSCREENOPEN = "schedule_sub";
        ConstantData.addIntoBackend(Schedule_Sub.this,932,9);
        finalcontext = this;

        pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // The stopprogressdialog call below releases this lock almost at once, and startupprocess
        // takes it again through startprogressdialog for the duration of the fetch.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the user cannot dismiss it while the background thread is still
        // filling the list.
        progressbarfull.setCancelable(false);
        // Leaves the dialog hidden and the wake lock released until startupprocess begins a load.
        stopprogressdialog();

        maintopicname = ((TextView)findViewById(R.id.maintopicname));
        maintopicname.setText("SCHEDULE");
        buttonmenu = ((ImageView)findViewById(R.id.buttonmenu));
        buttonback = ((LinearLayout) findViewById(R.id.buttonback));

        mTabHost = new ITab(this, (TabHost)findViewById(android.R.id.tabhost),null,1);
        // Any tab selection ends this screen with SWITCHTAB, handing the switch back to the
        // activity that started it.
        mTabHost.SetOnTabChange(new TabChange()
        {
            @Override
            public void onTabChange(int index) {
                Log.i("index",""+index);
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        // Extras are required: getExtras returns null when the intent carries none, and the
        // getString calls below would then throw.
        Bundle bundle = getIntent().getExtras();
        ID = bundle.getString("ID");
        DATE = bundle.getString("DATE");
        String distributor = bundle.getString("DISTRIBUTOR");
        String day = bundle.getString("DAY");
        String city = bundle.getString("CITY");
        DISTID = bundle.getString("DISTID");
        CITYID = bundle.getString("CITYID");

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menushow = new Intent(Schedule_Sub.this,MenuHome.class);
                menushow.putExtra("BACK","Yes");
                // The menu's result comes back through onActivityResult, where SWITCHTAB is passed
                // further up.
                startActivityForResult(menushow, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        TextDate = (TextView)findViewById(R.id.TextDate);
        textday = (TextView)findViewById(R.id.textday);
        textdist = (TextView)findViewById(R.id.textdist);
        textcity = (TextView)findViewById(R.id.textcity);

        TextDate.setText(DATE);
        textday.setText(day);
        textdist.setText(distributor);
        textcity.setText(city);

        librarybooklist = (ListView)findViewById(R.id.listLibraryBook);
        startupprocess();
    }

    /**
     * Re-acquires the wake lock if it was released, then dismisses before showing so repeated
     * calls still leave a single visible dialog; exceptions from dismiss or show are ignored so a
     * display failure does not stop the load.
     */
    public void startprogressdialog(){
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        try{
            progressbarfull.dismiss();
        }catch (Exception ignored) {}
        try {
            progressbarfull.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * The null check covers calls made before the dialog exists; the wake lock is released only if
     * held, so calling this more than once is harmless.
     */
    public void stopprogressdialog() {
        if(progressbarfull!=null){
            try {
                progressbarfull.dismiss();
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            }catch (Exception e){
                e.printStackTrace();
            }}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only SWITCHTAB is forwarded by finishing with the same result; any other result code
        // leaves this screen open.
        if(resultCode==ConstantData.SWITCHTAB){
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Without a network connection only a message dialog is shown and nothing is fetched.
     * Otherwise the network call runs on a new thread because it may not run on the UI thread, and
     * every dialog and view change is posted back with runOnUiThread.
     */
    public void startupprocess(){
        if (!ConstantData.isNetworkAvailable(Schedule_Sub.this)) {
            this.dialogboxshow("Message", "Please check your internet connection", Schedule_Sub.this);
        }else
        {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();

                        String jsonArray = userFunction.GetVisitScheduleSUB(ID);
                        Log.d("final json value", jsonArray.toString());
                        // Wrap the returned array so it maps onto ListSuccessOfAreaSearch
                        String temp = "{\"listofareasearch\":" + jsonArray + "}";
                        // For example, a response of [{...},{...}] becomes
                        // {"listofareasearch":[{...},{...}]}, a single object whose one field
                        // holds the whole array.
                        Log.d("final json value temp", temp);
                        // Only fields marked @Expose in the target classes are read; all other
                        // JSON fields are skipped.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        librarybookArrayData = gson.fromJson(temp, ListSuccessOfAreaSearch.class);

                        // A missing or JSON-null array leaves this getter null; the else branch
                        // then binds an empty list so the ListView still gets an adapter and shows
                        // no rows.
                        if (librarybookArrayData.getListofareasearch() != null) {

                            final List listoflibrarybook = librarybookArrayData.getListofareasearch();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Runs on the UI thread, where the dialog and the ListView
                                    // must be touched.
                                    stopprogressdialog();
                                    listaddpter = new Sub_Area_RowAdapter(finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);

                                    if(listoflibrarybook.size() == 0){
                                        Log.d("status","no datasss ...");
                                    }else {
                                        Log.d("status","data ...");
                                    }

                                }
                            });
                        } else {
                            final List listoflibrarybook = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter = new Sub_Area_RowAdapter(finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);
                                }
                            });

                        }
                    } catch (JsonSyntaxException e) {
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
     * Expects dateString in dd-MM-yyyy, the form the DATE extra arrives in, and re-emits it in the
     * given pattern; any parse or pattern error yields null.
     */
    public String convertDateFormat(String dateString, String format) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = inputFormat.parse(dateString);

            SimpleDateFormat outputFormat = new SimpleDateFormat(format);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a fresh cancelable dialog on each call; the OK button or back dismisses it, and a
     * failed show is only logged.
     */
    public void dialogboxshow(String title, String message, Context context){
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is = (TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
        Button okbutton = (Button)dialog.findViewById(R.id.okbutton);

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
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
